/*
 * Runnable that spawns bullets on the board unless the round is already over.
 */
package com.valvirex.game.beans.bubble.physics;

class StartGameTask implements Runnable {
    final BubbleBoard board;

    StartGameTask(BubbleBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        if(!board.roundOver)
            board.spawnBullets();
    }
}
