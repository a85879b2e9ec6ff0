package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.entity.Entity;

/**
 * Stand-in for AndEngine GLES1's TMXLayer, a tiled map layer. The game only names it as an entity
 * that a screen can take, and loads no maps.
 */
public class TMXLayer extends Entity {
}
