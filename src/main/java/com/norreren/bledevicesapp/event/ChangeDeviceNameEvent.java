/*
 * Posted on the default EventBus when the device names were saved, so that a screen showing them
 * reloads them.
 */
package com.norreren.bledevicesapp.event;

public class ChangeDeviceNameEvent {
}
