/*
 * Holds the backend's device-check answer, filled by Gson; SliderActivity shows its message.
 */
package com.valmerix.datamodels;

public class DeviceCheckResponse
{
    private boolean allowed;
    private String message;

    public boolean isAllowed() {
        return allowed;
    }

    public String getMessage() {
        return message;
    }
}
