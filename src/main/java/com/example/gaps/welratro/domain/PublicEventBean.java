package com.example.gaps.welratro.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits public events into a NearMe list and an Others list, both empty at first.
 */
public class PublicEventBean {

    public List<PublicEvent> NearMe = new ArrayList<PublicEvent>();

    public List<PublicEvent> Others = new ArrayList<PublicEvent>();
}
