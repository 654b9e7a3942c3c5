/*
 * Stand-in for the Unity engine's player, which is not part of this project: a plain view of one
 * colour where the game would draw, and the one call the app makes to the game, which only logs
 * what the game would receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {
	public UnityPlayer(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(32, 48, 80));
	}

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		// This stub only logs, whereas Unity calls the named method on the game object.
		Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
	}
}
