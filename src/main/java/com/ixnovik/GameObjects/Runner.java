/*
 * The player character. It handles jumping with a short input buffer and a double jump, lives with
 * a brief grace period after a hit, timed titan and magnet power-ups, and counters for coins,
 * diamonds, enemy score and kills. Every timer is stored as an absolute deadline and compared with
 * stateTime, which update advances each frame. Ground contact arrives through setPlayerOnGround.
 * The filters on fixtures 0 and 1 are rewritten on death and when the key is picked up.
 */
package com.ixnovik.GameObjects;

import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.Handlers.Vars;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Filter;

public class Runner extends GameObject {

    private float stateTime = 0;
    private float jumpStateTime = 0;
    private float clickTime;
    /**
     * Starting at 10, far above spawnLimit, means the 0.6 second spawn window is not open at the
     * start.
     */
    private float spawnTime = 10.0f;
    private float shakeTime = 0;

    private boolean canDoubleJump = false;
    private boolean playerOnGround = false;

    private int collectedCoins = 0;
    private int collectedDiamonds = 0;
    private int enemyScore = 0;
    private int enemiesKilled = 0;
    private float magnetTime = 0;
    private int totalLives = 2;
    private int lives = totalLives;
    private int comboCounter = 0;
    private boolean isTitan = false;
    private float spawnLimit = 0.6f;
    /**
     * The stateTime at which titan mode ends. The starting value of -1 is already in the past.
     */
    private float titanTime = -1;
    private float jumpTime = 0;
    private boolean hasKey = false;

    private boolean magnetPurchased = false;

    public Runner(Body body, float width, float height) {
        super(body, width, height);
    }

    /**
     * All clocks advance by the same delta. jumpTime counts down while the others count up.
     */
    public void update(float delta) {

        spawnTime += delta;
        stateTime += delta;
        jumpStateTime += delta;
        jumpTime -= delta;

        // Titan mode ends once stateTime passes titanTime. setTitan(false) also restarts
        // spawnTime, which opens the 0.6 second window in which isTitan still returns true.
        if (titanTime < stateTime && isTitan) {
            setTitan(false);
        }

        // A buffered jump fires on the first update that has ground contact while the 0.2 second
        // buffer is still running.
        if (jumpTime > 0 && playerOnGround) {
            jump();
        }
    }

    /**
     * Holds a jump request for 0.2 seconds. For example, a press 0.1 seconds before landing still
     * jumps on landing.
     */
    public void bufferJump() {
        jumpTime = 0.20f;
    }

    public void stopMoving() {
        body.setLinearVelocity(0, 0);
    }

    public void jump() {
        // if statement to avoid multiple touches in the screen
        if (clickTime + 0.001f <= stateTime && !dead) {

            clickTime = stateTime;

            if (playerOnGround) {
            // set velocity back to 0, and apply force on center
                body.setLinearVelocity(0, 0);
                body.applyForceToCenter(0, 295.0f, true);
                canDoubleJump = true;
                jumpStateTime = 0;
                // Clearing jumpTime stops update from firing the buffer again straight after this
                // jump.
                jumpTime = 0;
                AssetLoader.playSound(AssetLoader.jumpAudio, 1.0f);
            } else if (canDoubleJump) {
                canDoubleJump = false;
                body.setLinearVelocity(0, 0);
                body.applyForceToCenter(0, 240f, true);
                jumpStateTime = 0;
                jumpTime = 0;
                AssetLoader.playSound(AssetLoader.jumpAudio, 1.0f);
            } else if (jumpTime < 0) {
                jumpTime = 0.2f;
            }
        }
    }

    /**
     * A bounce that needs no ground contact and re-arms the double jump. Titan mode uses a weaker
     * push, 160 instead of 210.
     */
    public void miniJump() {
        canDoubleJump = true;
        body.setLinearVelocity(0, 0);
        if (!isTitan) {
            body.applyForceToCenter(0, 210f, true);
        } else {
            body.applyForceToCenter(0, 160f, true);
        }
        jumpStateTime = 0;
        AssetLoader.playSound(AssetLoader.jumpzombieAudio);
    }

    /**
     * Landing removes any unused double jump, while leaving the ground keeps the current state. So
     * walking off a ledge gives no air jump unless one was granted earlier.
     */
    public void setPlayerOnGround (boolean value) {
        if (value) {
            canDoubleJump = false;
        }
        playerOnGround = value;
    }

    @Override
    public void kill() {
        // In titan mode a hit only ends titan mode. Otherwise, during the 0.3 second shake that
        // follows a hit, further hits are ignored.
        if (isTitan){
            setTitan(false);
        } else if (!isShaking()) {
            // With two lives, the first hit leaves one and starts a shake until stateTime + 0.3.
            // The second hit sets dead.
            lives--;
            // Death masks both fixtures to the ground only.
            if (lives == 0 && !dead) {
                dead = true;
                AssetLoader.playSound(AssetLoader.failAudio);

                Filter filterData = body.getFixtureList().get(0).getFilterData();
                filterData.maskBits = Vars.BIT_GRASS;
                body.getFixtureList().get(0).setFilterData(filterData);
                body.getFixtureList().get(1).setFilterData(filterData);
            } else {
                shakeTime = stateTime + 0.3f;
                AssetLoader.playSound(AssetLoader.hurtAudio);
            }
        }
    }

    /**
     * Ends the run whatever the lives, titan or shake state, and only the first call has any
     * effect.
     */
    public void killAll() {
        if (!dead) {
            lives = 0;
            dead = true;
            AssetLoader.playSound(AssetLoader.failAudio);

            Filter filterData = body.getFixtureList().get(0).getFilterData();
            filterData.maskBits = Vars.BIT_GRASS;
            body.getFixtureList().get(0).setFilterData(filterData);
            body.getFixtureList().get(1).setFilterData(filterData);
        }
    }

    public void collectCoin(){
        collectedCoins++;
        AssetLoader.playSound(AssetLoader.coinAudio, 0.6f);
    }

    public void collectCoins(int n){
        collectedCoins += n;
        AssetLoader.playSound(AssetLoader.coinsAudio);
    }

    public void collectDiamond() {
        collectedDiamonds++;
        AssetLoader.playSound(AssetLoader.diamondAudio);
    }

    public void addEnemyScore(int score) {
        enemyScore += score;
    }

    public void addEnemiesKilled(int n) {
        enemiesKilled += n;
    }

    public void resetEnemyScore() {
        enemyScore = 0;
    }

    /**
     * Each pickup resets the deadline instead of adding to it: 30 seconds with the purchased
     * upgrade, otherwise 20.
     */
    public void setMagnet() {
        if (magnetPurchased) {
            magnetTime = stateTime + 30.0f;
        } else {
            magnetTime = stateTime + 20.0f;
        }
        AssetLoader.playSound(AssetLoader.powerupAudio);
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public void setTotalLives(int totalLives) {
        this.totalLives = totalLives;
    }

    /**
     * Lives are capped at totalLives, but the sound plays even when lives are already full.
     */
    public void addLive() {
        if (lives < totalLives) {
            lives++;
        }
        AssetLoader.playSound(AssetLoader.powerupAudio);
    }

    public void addCombo() {
        comboCounter++;
    }

    public void resetCombo() {
        comboCounter = 0;
    }

    /**
     * Whether called with true or false, this restarts spawnTime and sets a 10 second deadline.
     * The deadline only matters while isTitan is true.
     */
    public void setTitan(boolean isTitan) {
        this.isTitan = isTitan;
        spawnTime = 0;
        titanTime = stateTime + 10;
    }

    public void setMagnetPurchased(boolean magnetPurchased) {
        this.magnetPurchased = magnetPurchased;
    }

    /**
     * True for 0.6 seconds after any setTitan call.
     */
    public boolean isTitanSpawn() {
        return spawnTime <= spawnLimit;

    }



    public float getSpawnTime() {
        return spawnTime;
    }


    public boolean isMagnet() {
        return magnetTime > stateTime;
    }

    public float getStateTime() {
        return stateTime;
    }

    /**
     * Returns the time since the last jump, not the buffer countdown held in jumpTime.
     */
    public float getJumpTime() {
        return jumpStateTime;
    }

    public int getLives() { return lives; }

    public boolean isShaking() {
        return shakeTime > stateTime;
    }

    public int getCombo() {
        return comboCounter;
    }

    public int getCollectedCoins() {
        return collectedCoins;
    }

    public  int getCollectedDiamonds() {
        return collectedDiamonds;
    }

    public int getEnemyScore() {
        return enemyScore;
    }

    public int getEnemiesKilled() {
        return enemiesKilled;
    }

    /**
     * Also true during the spawn window, so callers see the runner as titan for 0.6 seconds after
     * titan mode ends.
     */
    public boolean isTitan() {
        return isTitan || spawnTime <= spawnLimit;
    }

    public boolean isTitanAnimation(){
        return isTitan;
    }

    /**
     * This is stateTime minus the end deadline, so it is negative while titan time remains. For
     * example, 7.4 seconds left gives -7.
     */
    public int getTitanTimer(){
        return (int) (stateTime - titanTime);
    }

    /**
     * Whole seconds left on the magnet, truncated toward zero, and negative once the magnet has
     * run out.
     */
    public int getMagnetTime() {
        return (int) (magnetTime - stateTime);
    }

    public void setKey() {
        hasKey = true;
        // Both masks are rebuilt from constants, not added to the bits the fixtures already have.
        Filter filterData1 = body.getFixtureList().get(1).getFilterData();
        // The foot and the body now also meet the golden blocks.
        filterData1.maskBits = Vars.MASK_FOOT | Vars.BIT_GOLDENBLOCK;
        body.getFixtureList().get(1).setFilterData(filterData1);
        Filter filterData0 = body.getFixtureList().get(0).getFilterData();
        filterData0.maskBits = Vars.MASK_PLAYER | Vars.BIT_GOLDENBLOCK;
        body.getFixtureList().get(0).setFilterData(filterData0);
        AssetLoader.playSound(AssetLoader.powerupAudio);
    }

    public boolean getKey() {
        return hasKey;
    }

}
