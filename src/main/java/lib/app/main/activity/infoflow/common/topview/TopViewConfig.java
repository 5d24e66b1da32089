/*
 * Builder passes each named setting to one call on its own a.b_2 instance and returns itself for
 * chaining; build() answers what that instance's a() returns.
 */
package lib.app.main.activity.infoflow.common.topview;

import f.d.a.c.h.c.a.a;

/**
 * Top bar settings under their plain names.
 */
public class TopViewConfig extends a {

    public static class Builder {
        private final a.b_2 builder = new a.b_2();

        public Builder title(String title) {
            builder.c(title);
            return this;
        }

        public Builder showTitle(int showTitle) {
            builder.b(showTitle);
            return this;
        }

        /**
         * descStatus and descContent both call a method named a; the int or String argument type
         * decides which overload runs, and the same holds for b with showTitle and descDirect.
         */
        public Builder descStatus(int descStatus) {
            builder.a(descStatus);
            return this;
        }

        public Builder descContent(String descContent) {
            builder.a(descContent);
            return this;
        }

        public Builder descDirect(String direct) {
            builder.b(direct);
            return this;
        }

        public a build() {
            return builder.a();
        }
    }
}
