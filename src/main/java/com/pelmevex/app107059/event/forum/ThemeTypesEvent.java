package com.pelmevex.app107059.event.forum;

import com.pelmevex.app107059.entity.forum.ThemeTypeEntity;

/** The thread types of a board arrived with its list. */
public class ThemeTypesEvent {
    /**
     * Held as given and may be null; it is neither copied nor checked.
     */
    private final ThemeTypeEntity themeTypeEntity;

    public ThemeTypesEvent(ThemeTypeEntity themeTypeEntity) {
        this.themeTypeEntity = themeTypeEntity;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
