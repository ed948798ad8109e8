package com.valmerix.datamodels;

public class Course
{
    private int count;

    public int getCount() {
        return count;
    }
}
