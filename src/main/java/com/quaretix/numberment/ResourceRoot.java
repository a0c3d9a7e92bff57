package com.quaretix.numberment;

/**
 * Root of the resource id classes.
 */
public final class ResourceRoot {}
