package app.mqtt;

/**
 * Has no members; Variance only creates one in its static initializer.
 */
public final class StaticInitHelper
{
}
