package org.fenlebex.zetum;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;

/**
 * A text in the game's font at x, y. With a layer of 0 or less it is added to no layer, so the
 * caller must attach box.
 */
public class TextBox {
	static final int max_chars = 256;
	ChangeableText box;

	public TextBox(Game game, Screen screen, int layer, int x, int y, String text, int a, int b) {
		box = new ChangeableText(x, y, game.mFont, text, max_chars);
		if (layer > 0)
			screen.add(this, layer);
	}

	public void ChangeText(String text) {
		box.setText(text);
	}

	public void destroy() {
		BufferObjectManager.getActiveInstance().unloadBufferObject(box.getVertexBuffer());
		box.detachSelf();
	}
}
