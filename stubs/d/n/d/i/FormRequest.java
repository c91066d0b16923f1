package d.n.d.i;

import d.n.d.m.a_2;

/**
 * Stand-in for EasyHttp's body-type interface (IRequestType): d() tells how the request's fields
 * are sent. An Api class that implements it overrides the server's body type.
 */
public interface FormRequest {

    a_2 d();
}
