/*
 * Pairs a module id with its display name. toString returns the name, so an ArrayAdapter shows the
 * name in each row.
 */
package com.appyet.data;

/**
 * A module of the app, shown by its name in lists.
 */
public class Module {
    private final Long moduleId;
    private final String name;

    public Module(Long moduleId, String name) {
        this.moduleId = moduleId;
        this.name = name;
    }

    public Long getModuleId() {
        return this.moduleId;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
