// Stand-in for the Leonids particle library's Particle (not served by any registry here).
package com.plattysoft.leonids;

/**
 * One particle; the initializers in com.plattysoft.leonids.a set these fields.
 */
public class Particle {

    /** Initial rotation, in degrees. */
    public float d;
    /** Horizontal speed. */
    public float j;
    /** Vertical speed. */
    public float k;
}
