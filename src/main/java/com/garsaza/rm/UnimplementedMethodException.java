/*
 * Unchecked exception for unsupported features, its message formatted from template EXEC_001 with
 * the feature name.
 */
package com.garsaza.rm;

public class UnimplementedMethodException extends RuntimeException
    implements Message {

    public UnimplementedMethodException() {
    }

    public UnimplementedMethodException(String feature) {
        super(RM.formatString("EXEC_001",
            new Object[] {feature}));
    }

}
