/*
 * Holds the fixed figures for one kind of ammunition: name, body mass, sprite frame, count, and
 * damage to decks and to people. Note that the count argument comes last.
 */
package org.fenlebex.zetum;

public class BulletType {
	public BulletType(String mname, int mmass, float mDmgOnship, float mDmgOnpeople, int mframe, int mcount) {
		name = mname;
		count = mcount;
		mass = mmass;
		frame = mframe;
		dmgOnDeck = mDmgOnship;
		dmgOnPeople = mDmgOnpeople;
	}
	public String name;
	public int mass;
	public int count;
	public int frame;
	public float dmgOnDeck;
	public float dmgOnPeople;
}
