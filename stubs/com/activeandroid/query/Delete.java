// Stand-in for ActiveAndroid's Delete query (see From for what it deletes).
package com.activeandroid.query;

public class Delete {
    public From from(Class<?> type) {
        return new From(type, true);
    }
}
