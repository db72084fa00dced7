/*
 * Immutable city entry: a name and an integer id, both set once in the constructor.
 */
package com.jalsalin.lenovo.g_clerk.city;

/**
 * 城市：名称和 id
 */
public class CityBean {

    private String name;
    private int id;

    public CityBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
