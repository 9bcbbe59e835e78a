package com.yodo1.mas.error;

/** Stand-in for the ad SDK's error (see Yodo1Mas): the app reads nothing from it. */
public class Yodo1MasError {
}
