package app.mqtt;

/**
 * Has no members; ParameterDirection only creates one in its static initializer.
 */
public final class StaticInitHelper
{
}
