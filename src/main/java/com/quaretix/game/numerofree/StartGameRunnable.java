package com.quaretix.game.numerofree;

class StartGameRunnable implements Runnable {

	final SplashScreenActivity activity;
	
	StartGameRunnable(SplashScreenActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// Setting navigated first turns the pending splash callbacks and any second start into
		// no-ops.
		if(!activity.navigated) {
			activity.navigated = true;
			activity.goToNext();
		}
	} 
	
}
