/*
 * Holds one course as the backend's JSON gives it. Gson fills the private fields by name, since
 * there is no constructor or setter, and the getters only read them.
 */
package com.valmerix.datamodels;

public class Course
{
    private String courseId;
    private String title;
    private String image;
    private int accessStatus;
    private boolean elai;
    private int count;

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /** 1 when the user may open the course. */
    public int getAccessStatus() {
        return accessStatus;
    }

    public boolean getElai() {
        return elai;
    }

    public int getCount() {
        return count;
    }
}
