/*
 * Stand-in for AndEngine's Entity (the engine is not served here): position, size, scale and
 * rotation about the centre, visibility, parent and children, update handlers and modifiers that
 * the engine's tick updates. Nothing is drawn.
 */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

import java.util.concurrent.CopyOnWriteArrayList;

public class Entity {
    private final CopyOnWriteArrayList<Entity> mChildren = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<>();
    private Entity mParent;
    private boolean mVisible = true;
    private float mX, mY, mWidth, mHeight;
    private float mScaleX = 1, mScaleY = 1, mRotation;
    private float mRotationCenterX, mRotationCenterY;

    public Entity() {
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
        mRotationCenterX = pWidth / 2;
        mRotationCenterY = pHeight / 2;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setX(float pX) {
        mX = pX;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public void setScale(float pScale) {
        setScale(pScale, pScale);
    }

    public void setScale(float pScaleX, float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
        mRotationCenterX = pRotationCenterX;
        mRotationCenterY = pRotationCenterY;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    /**
     * The flag is ignored here because nothing is drawn; AndEngine keeps it and skips drawing an
     * entity that lies outside the camera.
     */
    public void setCullingEnabled(boolean pCullingEnabled) {
    }

    public boolean hasParent() {
        return mParent != null;
    }

    public void attachChild(Entity pEntity) {
        if (pEntity.mParent != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public void detachChildren() {
        for (Entity child : mChildren) {
            child.mParent = null;
        }
        mChildren.clear();
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    /** Back to the looks of a new entity; its modifiers start over. */
    public void reset() {
        mVisible = true;
        mScaleX = 1;
        mScaleY = 1;
        mRotation = 0;
        for (IEntityModifier modifier : mEntityModifiers) {
            modifier.reset();
        }
    }

    /**
     * One engine tick. Handlers and modifiers removed by one that ran before them in this tick
     * are skipped; those added during it run from the next tick on.
     */
    public void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : mUpdateHandlers) {
            if (mUpdateHandlers.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        for (IEntityModifier modifier : mEntityModifiers) {
            if (mEntityModifiers.contains(modifier)) {
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished()) {
                    mEntityModifiers.remove(modifier);
                }
            }
        }
        for (Entity child : mChildren) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** A scene point in this entity's own coordinates; NaN or infinite while a scale is 0. */
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        float[] point = mParent == null ? new float[]{pX, pY}
                : mParent.convertSceneToLocalCoordinates(pX, pY);
        float x = point[0] - mX - mRotationCenterX;
        float y = point[1] - mY - mRotationCenterY;
        double angle = Math.toRadians(-mRotation);
        float rotatedX = (float) (x * Math.cos(angle) - y * Math.sin(angle)) + mRotationCenterX;
        float rotatedY = (float) (x * Math.sin(angle) + y * Math.cos(angle)) + mRotationCenterY;
        return new float[]{mWidth / 2 + (rotatedX - mWidth / 2) / mScaleX,
                mHeight / 2 + (rotatedY - mHeight / 2) / mScaleY};
    }

    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        float x = mWidth / 2 + (pX - mWidth / 2) * mScaleX - mRotationCenterX;
        float y = mHeight / 2 + (pY - mHeight / 2) * mScaleY - mRotationCenterY;
        double angle = Math.toRadians(mRotation);
        float parentX = (float) (x * Math.cos(angle) - y * Math.sin(angle)) + mRotationCenterX + mX;
        float parentY = (float) (x * Math.sin(angle) + y * Math.cos(angle)) + mRotationCenterY + mY;
        return mParent == null ? new float[]{parentX, parentY}
                : mParent.convertLocalToSceneCoordinates(parentX, parentY);
    }

    public boolean contains(float pX, float pY) {
        float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    /** Whether the bounding boxes of both entities, in scene coordinates, overlap. */
    public boolean collidesWith(Entity pOther) {
        // Rotated entities are compared here by the axis-aligned boxes around their four
        // transformed corners, so the empty corners of such a box still count as a hit;
        // AndEngine's rectangular shapes test the rotated rectangles themselves.
        float[] a = getSceneBounds();
        float[] b = pOther.getSceneBounds();
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    private float[] getSceneBounds() {
        float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (float[] corner : new float[][]{{0, 0}, {mWidth, 0}, {0, mHeight}, {mWidth, mHeight}}) {
            float[] point = convertLocalToSceneCoordinates(corner[0], corner[1]);
            bounds[0] = Math.min(bounds[0], point[0]);
            bounds[1] = Math.min(bounds[1], point[1]);
            bounds[2] = Math.max(bounds[2], point[0]);
            bounds[3] = Math.max(bounds[3], point[1]);
        }
        return bounds;
    }
}
