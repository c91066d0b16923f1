package d.i.a.e;

/**
 * Stand-in for FlycoTabLayout's tab entry (CustomTabEntity): a() selected icon, b() title,
 * c() unselected icon.
 */
public interface a_2 {

    int a();

    String b();

    int c();
}
