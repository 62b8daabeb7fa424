// Stand-in for the Leonids particle library's initializer interface com.plattysoft.leonids.a.b (not served by any registry here).
package com.plattysoft.leonids.a;

import com.plattysoft.leonids.Particle;

import java.util.Random;

/**
 * 粒子初始化器：在粒子开始运动前设置它的初始参数
 */
public interface b {

    void a(Particle particle, Random random);
}
