/*
 * Declares no fields and no behaviour beyond a public no-argument constructor.
 */
package app.model;

public class EmptyRecord {
    public EmptyRecord(){}
}
