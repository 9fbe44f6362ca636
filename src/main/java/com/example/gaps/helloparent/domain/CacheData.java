/*
 * Holds a list of inbox messages, which starts empty.
 */
package com.example.gaps.helloparent.domain;

import java.util.ArrayList;

public class CacheData extends BaseEntity {
    public ArrayList<Message> inboxMessages = new ArrayList<>();
}
