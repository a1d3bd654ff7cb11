/*
 * Handles the score dialog after a game: confirming rebuilds the physics world and the board for a
 * fresh round, while cancelling asks gameListener to switch screens.
 */
package com.valvirex.game.beans.screen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.fort.ScoreDialogListener;

/**
 * 游戏结束后点击页面恢复游戏
 */
class GameRestartListener implements ScoreDialogListener {
	final GameScreen game;
	
	GameRestartListener(GameScreen game){
		this.game = game;
	}

	@Override
	public void onConfirm() {
		GameConfig.activity.hideBanner();
		game.shotPool.resetAll();
		// The old world is disposed before a new zero-gravity world replaces it, and then the
		// board reattaches its bodies to the new world along with the cannon.
		if(game.world != null){
			game.world.dispose();
		}
		game.world = new World(new Vector2(0,0), true);
		game.board.setListener(game.gameCallback);
		game.board.attachBody(game.world,game.cannon);
		game.topFrame.setState(game.board.getStats());
		game.started = false;
	}

	@Override
	public void onCancel() {
		GameConfig.gameListener.switchScreen(GameScreen.instance, 3);
	}
}
