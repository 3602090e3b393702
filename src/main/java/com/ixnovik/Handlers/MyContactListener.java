/*
 * Box2D contact listener that sorts each begin/end contact by the string user data on its two
 * fixtures, checking every pairing in both A/B orders. It keeps a running count of foot-to-ground
 * contacts and a counter that rises when the runner is touched by enemies, snowballs or spikes.
 * Pickups, stomped enemy heads, struck money blocks and stepped-on broken grass are queued as
 * bodies in arrays rather than changed inside the callback. The arrays are exposed through
 * getters. Only the three enemy-head lists are ever pruned here, in endContact; the other lists
 * are never cleared by this class.
 */
package com.ixnovik.Handlers;

import com.ixnovik.GameObjects.BigFoot;
import com.ixnovik.GameObjects.Penguin;
import com.ixnovik.GameObjects.Runner;
import com.ixnovik.GameObjects.SnowBall;
import com.ixnovik.GameObjects.Snowman;
import com.ixnovik.GameObjects.Spike;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;

public class MyContactListener implements ContactListener {


    /**
     * Number of foot fixtures touching block, moneyBlock or brokengrass right now. For example, a
     * foot spanning two adjacent blocks gives 2, and leaving one still leaves 1, so the player
     * stays grounded.
     */
    private int numFootContacts;
    /**
     * Raised once per qualifying runner hit in beginContact and lowered only by removeKill, so it
     * can go below zero if removeKill is called more often than hits occur.
     */
    private int kills;

    private Array<Body> coinsToRemove;  // A lista de moedas para remover
    /**
     * Coins touched by a "magnet" fixture rather than collected by the runner.
     */
    private Array<Body> coinsToMagnetize;

    private Array<Body> magnetsToRemove;

    private Array<Body> heartsToRemove;
    private Array<Body> diamondsToRemove;
    private Array<Body> keysToRemove;
    private Array<Body> moneyToRemove;

    private Array<Body> brokenGrassToRemove;

    /**
     * The penguin, snowman and bigfoot lists hold head bodies the foot touched. Each begin adds
     * the body and each end removes one occurrence, so they track contacts still in progress.
     */
    private Array<Body> penguinsToJump;

    private Array<Body> snowmanToJump;
    private Array<Body> bigfootToJump;

    /**
     * Read only for isTitan(), which lets enemy and snowball contacts pass without counting while
     * it is true.
     */
    private Runner runner;

    public MyContactListener(Runner runner) {
        super();
        coinsToRemove = new Array<Body>();
        coinsToMagnetize = new Array<Body>();

        magnetsToRemove = new Array<Body>();

        heartsToRemove = new Array<Body>();
        diamondsToRemove = new Array<Body>();
        keysToRemove = new Array<Body>();
        moneyToRemove = new Array<Body>();
        brokenGrassToRemove = new Array<Body>();
        penguinsToJump = new Array<Body>();
        snowmanToJump = new Array<Body>();
        bigfootToJump = new Array<Body>();
        this.runner = runner;
    }

    @Override
    public void beginContact(Contact c) {
        // check fixtures
        Fixture fa = c.getFixtureA();
        Fixture fb = c.getFixtureB();

        if (fa == null || fb == null)
            return;
        // Ground counting sits outside the chain below, so a foot landing on brokengrass both
        // counts as ground here and queues the grass further down.
        if (fa.getUserData() != null && fa.getUserData().equals("foot")
                && (fb.getUserData().equals("block") || fb.getUserData().equals("moneyBlock")
                || fb.getUserData().equals("brokengrass"))) {
            numFootContacts++;
        } else if (fb.getUserData() != null && fb.getUserData().equals("foot")
                && (fa.getUserData().equals("block") || fa.getUserData().equals("moneyBlock")
                || fa.getUserData().equals("brokengrass"))) {
            numFootContacts++;
        }

        // Verifica se o player entrou em contato com alguma moeda
        // Se colidir então adiciona a moeda à lista de remoção
        if (fa.getUserData() != null && fa.getUserData().equals("coin")) {
            // A magnet fixture takes priority over the runner, so a coin touching both in separate
            // contacts can be queued to magnetize and to remove.
            if (fb.getUserData() != null && fb.getUserData().equals("magnet")) {
                coinsToMagnetize.add(fa.getBody());
            } else if (fb.getUserData().equals("runner")
                    || fb.getUserData().equals("titan") && ((Runner) fb.getBody().getUserData()).isTitan()) {
                // Read as runner || (titan && isTitan()), because && binds tighter than ||. A
                // runner fixture always collects, while a titan fixture collects only while the
                // Runner stored on its body reports isTitan(). Every pickup branch below uses the
                // same test.
                coinsToRemove.add(fa.getBody());
            }
        } else if (fb.getUserData() != null && fb.getUserData().equals("coin")) {
            if (fa.getUserData() != null && fa.getUserData().equals("magnet")) {
                coinsToMagnetize.add(fb.getBody());
            } else if (fa.getUserData().equals("runner")
                    || fa.getUserData().equals("titan") && ((Runner) fa.getBody().getUserData()).isTitan()) {
                coinsToRemove.add(fb.getBody());
            }
        } else if (fa.getUserData() != null && fa.getUserData().equals("magnetSkill")) {
            if (fb.getUserData().equals("runner")
                    || fb.getUserData().equals("titan") && ((Runner) fb.getBody().getUserData()).isTitan()) {
                // This chain is an else-if ladder: each contact triggers at most one pickup,
                // money, grass, penguin stomp or penguin hit branch, checked in this order.
                magnetsToRemove.add(fa.getBody());
            }
        } else if (fb.getUserData() != null && fb.getUserData().equals("magnetSkill")) {
            if (fa.getUserData().equals("runner")
                    || fa.getUserData().equals("titan") && ((Runner) fa.getBody().getUserData()).isTitan()) {
                magnetsToRemove.add(fb.getBody());
            }
        } else if (fa.getUserData() != null && fa.getUserData().equals("heart")) {
            if (fb.getUserData().equals("runner")
                    || fb.getUserData().equals("titan") && ((Runner) fb.getBody().getUserData()).isTitan()) {
                heartsToRemove.add(fa.getBody());
            }
        } else if (fb.getUserData() != null && fb.getUserData().equals("heart")) {
            if (fa.getUserData().equals("runner")
                    || fa.getUserData().equals("titan") && ((Runner) fa.getBody().getUserData()).isTitan()) {
                heartsToRemove.add(fb.getBody());
            }
        } else if (fa.getUserData() != null && fa.getUserData().equals("diamond")) {
            if (fb.getUserData().equals("runner")
                    || fb.getUserData().equals("titan") && ((Runner) fb.getBody().getUserData()).isTitan()) {
                diamondsToRemove.add(fa.getBody());
            }
        } else if (fb.getUserData() != null && fb.getUserData().equals("diamond")) {
            if (fa.getUserData().equals("runner")
                    || fa.getUserData().equals("titan") && ((Runner) fa.getBody().getUserData()).isTitan()) {
                diamondsToRemove.add(fb.getBody());
            }
        } else if (fa.getUserData() != null && fa.getUserData().equals("key")) {
            if (fb.getUserData().equals("runner")
                    || fb.getUserData().equals("titan") && ((Runner) fb.getBody().getUserData()).isTitan()) {
                keysToRemove.add(fa.getBody());
            }
        } else if (fb.getUserData() != null && fb.getUserData().equals("key")) {
            if (fa.getUserData().equals("runner")
                    || fa.getUserData().equals("titan") && ((Runner) fa.getBody().getUserData()).isTitan()) {
                keysToRemove.add(fb.getBody());
            }
        } else if (fa.getUserData() != null && fa.getUserData().equals("head") // Into money block ($) box
                && fb.getUserData().equals("moneyBlock")) {
            // The player's head fixture striking a money block queues that block's body.
            moneyToRemove.add(fb.getBody());
        } else if (fb.getUserData() != null && fb.getUserData().equals("head") // Into money block ($) box
                && fa.getUserData().equals("moneyBlock")) {
            moneyToRemove.add(fa.getBody());
        } else if (fa.getUserData() != null && fa.getUserData().equals("foot") // Into broken grass box
                && fb.getUserData().equals("brokengrass")) {
            // These branches are only reached for a foot/brokengrass pair. The earlier coin and
            // pickup tests fail for such a pair, so the grass is always queued alongside the foot
            // count.
            brokenGrassToRemove.add(fb.getBody());
        } else if (fb.getUserData() != null && fb.getUserData().equals("foot") // Into broken grass box
                && fa.getUserData().equals("brokengrass")) {
            brokenGrassToRemove.add(fa.getBody());
        } else if (fa.getUserData() != null && fa.getUserData().equals("foot")
                && fb.getUserData().equals("penguinHead")) {
            // Foot on the penguin head fixture; the stomp itself is applied by whatever reads
            // getPenguinsToJump.
            penguinsToJump.add(fb.getBody());
        } else if (fb.getUserData() != null && fb.getUserData().equals("foot")
                && fa.getUserData().equals("penguinHead")) {
            penguinsToJump.add(fa.getBody());
        } else if (fa.getUserData() != null && fa.getUserData().equals("penguin")
                && fb.getUserData().equals("runner")) { // Enemy touches player
            // The penguin's body carries its Penguin object as user data. A hit counts only if it
            // is not already dead and the runner is not in titan mode, and unFilter() is then
            // called on it.
            Penguin p = (Penguin) fa.getBody().getUserData();
            if (!p.isDead() && !runner.isTitan()) {
                kills++;
                p.unFilter();
            }
        } else if (fb.getUserData() != null && fb.getUserData().equals("penguin")
                && fa.getUserData().equals("runner")) { // Enemy touches player
            Penguin p = (Penguin) fb.getBody().getUserData();
            if (!p.isDead() && !runner.isTitan()) {
                kills++;
                p.unFilter();
            }
        }

        // A second, independent chain, so a single contact can also match one of the first chain's
        // branches and one of these.
        if (fa.getUserData() != null && fa.getUserData().equals("foot")
                && fb.getUserData().equals("snowmanHead")) {
            snowmanToJump.add(fb.getBody());
        } else if (fb.getUserData() != null && fb.getUserData().equals("foot")
                && fa.getUserData().equals("snowmanHead")) {
            snowmanToJump.add(fa.getBody());
        } else if (fa.getUserData() != null && fa.getUserData().equals("snowman")
                && fb.getUserData().equals("runner")) { // Enemy touches player
            Snowman s = (Snowman) fa.getBody().getUserData();
            if (!s.isDead() && !runner.isTitan()) {
                kills++;
                s.unFilter();
            }
        } else if (fb.getUserData() != null && fb.getUserData().equals("snowman")
                && fa.getUserData().equals("runner")) { // Enemy touches player
            Snowman s = (Snowman) fb.getBody().getUserData();
            if (!s.isDead() && !runner.isTitan()) {
                kills++;
                s.unFilter();
            }
        } else if (fa.getUserData() != null && fa.getUserData().equals("snowball")
                && fb.getUserData().equals("runner")) { //Snowball touches player
            // A snowball is handled like an enemy body: it needs to be not dead and the runner not
            // titan.
            SnowBall s = (SnowBall) fa.getBody().getUserData();
            if (!s.isDead() && !runner.isTitan()) {
                kills++;
                s.unFilter();
            }
        } else if (fb.getUserData() != null && fb.getUserData().equals("snowball")
                && fa.getUserData().equals("runner")) { //Snowball touches player
            SnowBall s = (SnowBall) fb.getBody().getUserData();
            if (!s.isDead() && !runner.isTitan()) {
                kills++;
                s.unFilter();
            }
        } else if (fa.getUserData() != null && fa.getUserData().equals("foot")
                && fb.getUserData().equals("bigfootHead")) {
            // Bigfoot stomps and hits follow the same pattern as penguins and snowmen.
            bigfootToJump.add(fb.getBody());
        } else if (fb.getUserData() != null && fb.getUserData().equals("foot")
                && fa.getUserData().equals("bigfootHead")) {
            bigfootToJump.add(fa.getBody());
        } else if (fa.getUserData() != null && fa.getUserData().equals("bigfoot")
                && fb.getUserData().equals("runner")) { // Bigfoot touches player
            BigFoot s = (BigFoot) fa.getBody().getUserData();
            if (!s.isDead() && !runner.isTitan()) {
                kills++;
                s.unFilter();
            }
        } else if (fb.getUserData() != null && fb.getUserData().equals("bigfoot")
                && fa.getUserData().equals("runner")) { // Bigfoot touches player
            BigFoot s = (BigFoot) fb.getBody().getUserData();
            if (!s.isDead() && !runner.isTitan()) {
                kills++;
                s.unFilter();
            }
        } else if (fa.getUserData() != null && fa.getUserData().equals("spike")
                && fb.getUserData().equals("runner")) { // Spike touches player
            // Spikes count on every runner contact, with no dead or titan check.
            Spike s = (Spike) fa.getBody().getUserData();
            kills++;
            s.unFilter();
        } else if (fb.getUserData() != null && fb.getUserData().equals("spike")
                && fa.getUserData().equals("runner")) { // Spike touches player
            Spike s = (Spike) fb.getBody().getUserData();
            kills++;
            s.unFilter();
        }
    }
    // Função que é chamada quando o contato é encerrado
    @Override
    public void endContact(Contact c) {
        // Mirrors beginContact's pair tests, so each increment or add there has a matching undo
        // here.
        Fixture fa = c.getFixtureA();
        Fixture fb = c.getFixtureB();
        if (fa == null || fb == null)
            return;

        if (fa.getUserData() != null && fa.getUserData().equals("foot")
                && (fb.getUserData().equals("block") || fb.getUserData().equals("moneyBlock")
                || fb.getUserData().equals("brokengrass"))) {
            // This must use exactly the same three ground tags as beginContact. Otherwise the
            // count drifts and isPlayerOnGround stays wrong permanently.
            numFootContacts--;
        } else if (fb.getUserData() != null && fb.getUserData().equals("foot")
                && (fa.getUserData().equals("block") || fa.getUserData().equals("moneyBlock")
                || fa.getUserData().equals("brokengrass"))) {
            numFootContacts--;
        } else if (fa.getUserData() != null && fa.getUserData().equals("foot")
                && fb.getUserData().equals("penguinHead")) {
            // removeValue with identity true compares by reference and drops only the first match.
            // If a body was added twice, one entry remains.
            penguinsToJump.removeValue(fb.getBody(), true);
        } else if (fb.getUserData() != null && fb.getUserData().equals("foot")
                && fa.getUserData().equals("penguinHead")) {
            penguinsToJump.removeValue(fa.getBody(), true);
        }

        if (fa.getUserData() != null && fa.getUserData().equals("foot")
                && fb.getUserData().equals("snowmanHead")) {
            snowmanToJump.removeValue(fb.getBody(), true);
        } else if (fb.getUserData() != null && fb.getUserData().equals("foot")
                && fa.getUserData().equals("snowmanHead")) {
            snowmanToJump.removeValue(fa.getBody(), true);
        }

        if (fa.getUserData() != null && fa.getUserData().equals("foot")
                && fb.getUserData().equals("bigfootHead")) {
            bigfootToJump.removeValue(fb.getBody(), true);
        } else if (fb.getUserData() != null && fb.getUserData().equals("foot")
                && fa.getUserData().equals("bigfootHead")) {
            bigfootToJump.removeValue(fa.getBody(), true);
        }
    }

    /**
     * preSolve and postSolve are required by the interface and do nothing here.
     */
    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }

    public boolean isPlayerOnGround() {
        // True while at least one foot/ground contact is open.
        return numFootContacts > 0;
    }

    /**
     * Returns the live array, not a copy, so clearing or editing it changes this listener's state.
     * The same holds for every list getter below.
     */
    public Array<Body> getCoinsToRemove() { // Retorna a lista de moedas que serão removidas
        return coinsToRemove;
    }

    public Array<Body> getCoinsToMagnetize() {
        return coinsToMagnetize;
    }

    public Array<Body> getMagnetsToRemove() {
        return magnetsToRemove;
    }

    public Array<Body> getHeartsToRemove() {
        return heartsToRemove;
    }

    public Array<Body> getDiamondsToRemove() {
        return diamondsToRemove;
    }

    public Array<Body> getKeysToRemove() {
        return keysToRemove;
    }

    public Array<Body> getMoneyToRemove() {
        return moneyToRemove;
    }

    public Array<Body> getBrokenGrassToRemove() {
        return brokenGrassToRemove;
    }

    public Array<Body> getPenguinsToJump() {
        return penguinsToJump;
    }

    public Array<Body> getSnowmanToJump() {
        return snowmanToJump;
    }

    public Array<Body> getBigfootToJump() {
        return bigfootToJump;
    }

    public int getKills() {
        return kills;
    }

    /**
     * Undoes one increment of the counter, so a consumer can take hits one at a time.
     */
    public void removeKill() {
        kills--;
    }
}
