/*
 * Writes to p.d a random float from minRotation up to, but not including, maxRotation. When the
 * bounds are equal it is always that value.
 */
package com.plattysoft.leonids.a;

import com.plattysoft.leonids.Particle;

import java.util.Random;

/**
 * 在最小值和最大值之间随机初始化粒子的旋转参数
 */

public class c implements b{

	private float minRotation;
	private float maxRotation;
	
	public c(float minRotation, float maxRotation){
		super();
		this.minRotation = minRotation;
		this.maxRotation = maxRotation;
	}

	@Override
	public void a(Particle p, Random r){
		p.d = r.nextFloat() * (maxRotation - minRotation) + minRotation;
	}
	

}
