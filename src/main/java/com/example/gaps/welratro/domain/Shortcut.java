/*
 * Flags for profile shortcuts, with per-key maps for student, father and mother images. The flags
 * start false and the maps start empty.
 */
package com.example.gaps.welratro.domain;

import java.util.HashMap;

public class Shortcut extends BaseEntity {

    public Boolean profile = false;

    public HashMap<String, Boolean> studentsImages = new HashMap<String, Boolean>();

    public Boolean inviteSpouse = false;

    public HashMap<String, Boolean> fatherImages = new HashMap<String, Boolean>();

    public HashMap<String, Boolean> motherImages = new HashMap<String, Boolean>();
}
