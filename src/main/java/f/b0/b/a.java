package f.b0.b;

import com.facebook.drawee.view.SimpleDraweeView;

/** Image helpers for Fresco views. */
public class a {

    /** Loads url into the view. */
    public static void a(SimpleDraweeView view, String url) {
        // Passes the url straight to Fresco; nothing is checked or changed here.
        view.setImageURI(url);
    }
}
