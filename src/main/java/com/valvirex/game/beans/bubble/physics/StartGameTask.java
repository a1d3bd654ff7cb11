package com.valvirex.game.beans.bubble.physics;

class StartGameTask implements Runnable {
    final BubbleBoard world;

    StartGameTask(BubbleBoard board) {
        this.world = board;
    }

    @Override
    public void run() {
        // Skips spawning if the round ended before this task ran.
        if(!world.roundOver)
            world.spawnBullets();
    }
}
