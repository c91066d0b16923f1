package d.n.d.m;

/**
 * Stand-in for EasyHttp's body type (BodyType): form fields or a JSON body.
 */
public enum a_2 {
    FORM,
    JSON
}
