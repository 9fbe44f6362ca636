package com.example.gaps.welratro.domain;

public class Entity extends BaseEntity {
    public String Id;
    public String Name;
    public String Type;
    public boolean isCheck = false;

    public Entity(String id, String name, String type, boolean ischeck) {
        this.Id = id;
        this.Name = name;
        this.Type = type;
        this.isCheck = ischeck;
    }

    /**
     * Leaves Id and Type null; only Name and isCheck are set.
     */
    public Entity(String name, boolean ischeck) {
        this.Name = name;
        this.isCheck = ischeck;
    }
}
