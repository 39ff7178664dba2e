/*
 * Stand-in for the Lebi in-app purchase module's targeting callback (store billing service): the
 * two answers Lebi.isChina handles.
 */
package com.daldavel.module.inapp;

public interface SelectTargetCallback {
    void TARGETING_SUCCESS(int target);
    void TARGETING_FAILED(int error);
}
