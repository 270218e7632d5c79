/*
 * Three variance constants, each with the code that a() returns; ValueParameterProto writes these
 * codes and maps them back when parsing.
 */
package app.mqtt;

public enum Variance implements V7.s_2
{
    IN(0),
    OUT(1),
    INV(2),

    ;

    @Override
    public final int a() {
        return code;
    }

    public final int code;
    
    static
    {
        new StaticInitHelper();
    }

    private Variance(int code)
    {
        this.code = code;
    }
}
