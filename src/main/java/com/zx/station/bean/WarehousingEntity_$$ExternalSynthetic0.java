package com.zx.station.bean;

/**
 * Empty class with no members; nothing shown refers to it.
 */
public class WarehousingEntity_$$ExternalSynthetic0 {}
