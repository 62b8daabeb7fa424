package com.plattysoft.leonids.a;

import com.plattysoft.leonids.Particle;

import java.util.Random;

/**
 * 随机初始化粒子的移动速度和移动角度
 */
public class a implements b{

	private float a;
	private float b;
	private int c;
	private int d;
	

	public a(float minSpeed, float maxSpeed, int minAngle, int maxAngle){
		super();
		this.a = minSpeed;
		this.b = maxSpeed;
		this.c = minAngle;
		this.d = maxAngle;
	}

	@Override
	public void a(Particle p, Random r){
		int angle;
		if (d != c){
			// nextInt's bound is exclusive, so maxAngle itself is never chosen; e.g. 0..360 yields
			// 0..359. A maxAngle below minAngle makes the bound negative and nextInt throws.
			angle = r.nextInt(d - c) + c;
		} else {
			angle = c;
		}
		//我食用的是角度
		float angleInRadians = (float)(angle * Math.PI / 180);
		float speed = r.nextFloat() * (b - a) + a;
		p.j = (float)(speed * Math.cos(angleInRadians));
		p.k = (float)(Math.sin(angleInRadians) * speed);
	}
	

}
