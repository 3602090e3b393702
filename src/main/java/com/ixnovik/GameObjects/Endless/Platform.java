/*
 * Draws a platform body as a grid of tiles plus random scenery. The constructor picks the
 * decoration kinds and their tile columns once, so each platform keeps the same look across
 * frames. Render reads the body's x, converted to pixels with Vars.PPM, and draws from y = 0 up to
 * height: edge, corner, top and filler tiles first, then any scenery standing on the top surface.
 */
package com.ixnovik.GameObjects.Endless;

import com.ixnovik.GameObjects.GameObject;
import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.Handlers.Vars;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.Random;

public class Platform extends GameObject {

	private float tileSize;
	private int signN, fenceN, fenceX, treeN, treeX;

	public Platform(Body body, float width, float height, float tileSize) {
		super(body, width, height);
		this.tileSize = tileSize;

		Random rand = new Random();
		signN = rand.nextInt(7);
		// nextInt needs a positive bound, so width must exceed 8 tiles. fenceX then falls in [3,
		// tiles-6]; for example, 12 tiles gives 3 to 6, which keeps the three fence pieces off the
		// edges.
		fenceX = rand.nextInt((int) (width / tileSize) - 8) + 3;
		fenceN = rand.nextInt(6);
		treeX = rand.nextInt((int) (width / tileSize) - 6) + 1;
		// Only treeN 1 or 2, signN 1 to 4 and fenceN 1 draw anything, so any other roll leaves
		// that decoration out.
		treeN = rand.nextInt(4);
	}

	public void render(SpriteBatch sb) {

		// rows counts tiles across the width, and cols counts tiles up the height.
		int rows = (int) (width / tileSize);
		int cols = (int) (height / tileSize);

		float xPos = body.getPosition().x * Vars.PPM;

		// Drawing the top part of the platform
		sb.draw(AssetLoader.blockLeft, xPos, height - tileSize * 2);
		sb.draw(AssetLoader.blockRight, width - tileSize + xPos,height - tileSize * 2);
		sb.draw(AssetLoader.blockLCorner, xPos, height - tileSize);
		sb.draw(AssetLoader.blockRCorner, width - tileSize + xPos,height - tileSize);

		// Drawing the sides of the platform
		if (cols > 2) {
			for (int i = 0; i < cols - 2; i++) {
				sb.draw(AssetLoader.blockLLast, xPos, i * tileSize);
				sb.draw(AssetLoader.blockRLast, width - tileSize + xPos, i * tileSize);
			}
		}

		// Drawing the top of the platform
		for (int j = 1; j < rows - 1; j++) {
			sb.draw(AssetLoader.blockTop, j * tileSize + xPos, height - tileSize);
		}

		// Filling with blocks all the platform
		for (int k = 1; k < rows - 1; k++) {
			for (int i = 0; i < cols - 1; i++) {
				sb.draw(AssetLoader.blockNormal, k * tileSize + xPos, i * tileSize);
			}
		}
		
		// Drawing the decoration objects
		if(treeN == 1)
			sb.draw(AssetLoader.artTree1, treeX*tileSize+xPos, height);
		else if(treeN == 2)
			sb.draw(AssetLoader.artTree2, treeX*tileSize+xPos, height);
		
		if(signN == 1)
			sb.draw(AssetLoader.artSign1, width+xPos-tileSize*2, height);
		else if(signN == 2)
			sb.draw(AssetLoader.artSign2, width+xPos-tileSize*2, height);
		else if(signN == 3)
			sb.draw(AssetLoader.artSign3, width+xPos-tileSize*2, height);
		else if(signN == 4)
			sb.draw(AssetLoader.artSign4, width+xPos-tileSize*2, height);
		
		if(fenceN == 1) {
			sb.draw(AssetLoader.artFence1, fenceX*tileSize+xPos, height);
			sb.draw(AssetLoader.artFence2, (fenceX+1)*tileSize+xPos, height);
			sb.draw(AssetLoader.artFence3, (fenceX+2)*tileSize+xPos, height);
		}
	}

}
