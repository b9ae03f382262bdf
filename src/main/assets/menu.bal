[
{"name": "panelmenu", "type": "PanelWrapper", "left": 0, "top": 0, "width": 240, "height": 480},
{"name": "imageviewp", "type": "ImageViewWrapper", "left": 0, "top": 0, "width": 240, "height": 140, "color": "#FF2E7D32"},
{"name": "about_lb", "type": "LabelWrapper", "left": 12, "top": 140, "width": 216, "height": 40, "text": "\u062d\u0645\u0627\u06cc\u062a \u0627\u0632 \u0645\u0627", "textSize": 16},
{"name": "fav_lb", "type": "LabelWrapper", "left": 12, "top": 180, "width": 216, "height": 40, "text": "\u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627", "textSize": 16},
{"name": "other_lb", "type": "LabelWrapper", "left": 12, "top": 220, "width": 216, "height": 40, "text": "\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u062f\u06cc\u06af\u0631", "textSize": 16},
{"name": "share_lb", "type": "LabelWrapper", "left": 12, "top": 260, "width": 216, "height": 40, "text": "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc", "textSize": 16},
{"name": "star_lb", "type": "LabelWrapper", "left": 12, "top": 300, "width": 216, "height": 40, "text": "\u0627\u0645\u062a\u06cc\u0627\u0632 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647", "textSize": 16},
{"name": "setting_lb", "type": "LabelWrapper", "left": 12, "top": 340, "width": 216, "height": 40, "text": "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a", "textSize": 16},
{"name": "exit_lb", "type": "LabelWrapper", "left": 12, "top": 380, "width": 216, "height": 40, "text": "\u0645\u0646\u0627\u0628\u0639 \u0648 \u0645\u0622\u062e\u0630", "textSize": 16},
{"name": "gift", "type": "LabelWrapper", "left": 12, "top": 424, "width": 216, "height": 36, "text": "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0648\u06cc\u0698\u0647", "textSize": 16, "textColor": "#FFB71C1C"}
]
