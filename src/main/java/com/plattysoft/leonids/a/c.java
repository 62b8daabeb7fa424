package com.plattysoft.leonids.a;

import com.plattysoft.leonids.Particle;

import java.util.Random;

/**
 * 在最小值和最大值之间随机初始化粒子的旋转参数
 */

public class c implements b{

	private float b;
	private float a;
	
	public c(float minRotation, float maxRotation){
		super();
		this.b = minRotation;
		this.a = maxRotation;
	}

	@Override
	public void a(Particle p, Random r){
		// The value lies in [min, max), and a max below min still works, giving a value in (max,
		// min].
		p.d = r.nextFloat() * (a - b) + b;
	}
	

}
