package com.yodo1.mas.event;

/** Stand-in for the ad SDK's ad event (see Yodo1Mas): the app reads nothing from it. */
public class Yodo1MasAdEvent {
}
