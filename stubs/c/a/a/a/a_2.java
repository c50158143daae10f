package c.a.a.a;

import c.i.b.s;

/** Stand-in for the helper whose H starts an image load with a placeholder and an error image. */
public class a_2 {
    public static s.Request H(s loader, String url, int placeholder, int error) {
        return new s.Request(url, placeholder, error);
    }
}
