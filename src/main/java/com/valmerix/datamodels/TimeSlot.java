/*
 * Holds an immutable name and time pair, both set in the constructor and only read afterwards.
 */
package com.valmerix.datamodels;

public class TimeSlot
{
    private final String name;
    private final String time;

    public TimeSlot(String name, String time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
