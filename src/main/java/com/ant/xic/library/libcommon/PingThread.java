package com.ant.xic.library.libcommon;

import com.ant.xic.library.libcommon.util.DateUtils;
import com.ant.xic.library.libcommon.util.IoUtils;
import com.ant.xic.library.libcommon.util.ThreadUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PingThread extends Thread {
    public volatile String status = "检测任务还未开始";
    public volatile boolean stopped = true;

    public String getStatus() {
        return status;
    }

    public void pingLoop() {
        String packetLoss = "";
        String avg = "";
        // -c 1 sends one packet and -w 2 caps each ping at two seconds.
        String cmd = "ping -w 2 -c 1 www.baidu.com";
        while (!stopped) {
            packetLoss = "";
            avg ="";
            BufferedReader reader = null;
            try {
                Process pingProcess = Runtime.getRuntime().exec(cmd);
                reader = new BufferedReader(new InputStreamReader(pingProcess.getInputStream()));
                String line;
                status = "等待ping返回信息:" + DateUtils.now();
                int line_count = 0;
                while ((line = reader.readLine()) != null) {
                    if (line_count == 0 && line.contains("packet loss")) {
                        int index = line.indexOf("received");
                        // Skips the ten characters of "received, " and keeps everything up to and
                        // including the first %: "1 received, 0% packet loss" yields "0%".
                        packetLoss = "丢包率:" + line.substring(index + 10, line.indexOf("%") + 1);
                        line_count++;
                        continue;
                    }
                    if (line_count == 1 && line.contains("avg")) {
                        // Searching from index 20 passes "rtt min/avg/max/mdev". In "rtt
                        // min/avg/max/mdev = 12.345/13.456/...", this lands on the slash before
                        // the avg value, and the next line keeps its integer part, "13".
                        int index = line.indexOf("/",20);
                        avg = line.substring(index + 1, line.indexOf(".", index));
                        avg = "延迟:" + avg + "ms";
                    }
                }
            } catch (IOException e) {
                status = e.getMessage();
            }
            finally {
                IoUtils.close(reader);
            }

            // When neither value was parsed, including after an IOException, this reports total
            // loss and overwrites the error text.
            if (packetLoss.isEmpty() && avg.isEmpty()) {
                status = "丢包率:100%";
            } else {
                status = packetLoss + "\t" + avg;
            }
            Logger.debug(status);
            ThreadUtil.sleep(3000);
        }
    }

    @Override
    public void run() {
        pingLoop();
    }
}
