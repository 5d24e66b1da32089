// Stand-in for ActiveAndroid's Select query: nothing saves through ActiveAndroid here.
package com.activeandroid.query;

public class Select {
    public From from(Class<?> type) {
        return new From(type);
    }
}
