/*
 * Sets a particle's starting velocity: draws a random angle in degrees and a random speed between
 * the given bounds, then writes the speed's cosine part to p.j and its sine part to p.k.
 */
package com.plattysoft.leonids.a;

import com.plattysoft.leonids.Particle;

import java.util.Random;

/**
 * 随机初始化粒子的移动速度和移动角度
 */
public class a implements b{

	private float minSpeed;
	private float maxSpeed;
	private int minAngle;
	private int maxAngle;
	

	public a(float minSpeed, float maxSpeed, int minAngle, int maxAngle){
		super();
		this.minSpeed = minSpeed;
		this.maxSpeed = maxSpeed;
		this.minAngle = minAngle;
		this.maxAngle = maxAngle;
	}

	@Override
	public void a(Particle p, Random r){
		int angle;
		if (maxAngle != minAngle){
			// nextInt excludes its bound, so maxAngle itself is never picked. For example, min 0
			// and max 360 gives 0..359. It throws if maxAngle is below minAngle.
			angle = r.nextInt(maxAngle - minAngle) + minAngle;
		} else {
			angle = minAngle;
		}
		//我食用的是角度
		float angleInRadians = (float)(angle * Math.PI / 180);
		float speed = r.nextFloat() * (maxSpeed - minSpeed) + minSpeed;
		p.j = (float)(speed * Math.cos(angleInRadians));
		p.k = (float)(Math.sin(angleInRadians) * speed);
	}
	

}
