/*
 * Listens for the audio_engine_simulate parameter and toggles the engine's real-time frame pacing.
 * A value of 1 turns simulationVoice on, and any other integer turns it off. A value that does not
 * parse as an integer is logged and leaves the flag unchanged. getKeys exposes the engine's key
 * list, which registerConfigListener fills before registering this listener.
 */
package com.alipay.stream.ismipcore.audio;

import java.util.List;

import app.config.ParamDispatcher;
import app.log.AppLogger;

class SimulationConfigListener implements ParamDispatcher.ParamListener {
    final AudioEngine engine;

    SimulationConfigListener(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public List<String> getKeys() {
        return engine.simulationConfigKeys;
    }

    @Override
    public void onParamChanged(String key, String value) {
        AppLogger.debug("AudioEngine", "configUpdate, key = " + key + ", value = " + value);
        if (key.equals("audio_engine_simulate")) {
            try {
                int simulation = Integer.parseInt(value);
                if (simulation == 1) {
                    engine.simulationVoice = true;
                } else {
                    engine.simulationVoice = false;
                }
                AppLogger.debug("AudioEngine", "configUpdate, simulationVoice = "
                    + engine.simulationVoice);
            } catch (NumberFormatException e) {
                AppLogger.error("AudioEngine", "Get config audio_engine_simulate failed with "
                    + e.getMessage());
            }
        }
    }
}
