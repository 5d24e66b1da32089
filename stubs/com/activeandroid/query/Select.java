// Stand-in for ActiveAndroid's Select query (see From for what it reads).
package com.activeandroid.query;

public class Select {
    public From from(Class<?> type) {
        return new From(type, false);
    }
}
