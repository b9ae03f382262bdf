[
{"name": "back", "type": "ButtonWrapper", "left": 0, "top": 2, "width": 40, "height": 36, "text": "\u2192", "textColor": "#FFFFFFFF", "color": "#FF455A64"},
{"name": "star_app", "type": "ButtonWrapper", "left": 282, "top": 2, "width": 32, "height": 36, "text": "\u2605", "textColor": "#FF000000", "color": "#FFFFC107"},
{"name": "lblfonttype", "type": "LabelWrapper", "left": 118, "top": 130, "width": 176, "height": 24, "text": "\u0646\u0648\u0639 \u0642\u0644\u0645"},
{"name": "sp1", "type": "SpinnerWrapper", "left": 118, "top": 154, "width": 176, "height": 38},
{"name": "lblfontsize", "type": "LabelWrapper", "left": 118, "top": 206, "width": 176, "height": 28, "text": "\u0627\u0646\u062f\u0627\u0632\u0647 \u0642\u0644\u0645"},
{"name": "rb1", "type": "CompoundButtonWrapper$RadioButtonWrapper", "left": 208, "top": 240, "width": 80, "height": 24, "text": "\u06a9\u0648\u0686\u06a9"},
{"name": "rb2", "type": "CompoundButtonWrapper$RadioButtonWrapper", "left": 208, "top": 264, "width": 80, "height": 24, "text": "\u0645\u062a\u0648\u0633\u0637"},
{"name": "rb3", "type": "CompoundButtonWrapper$RadioButtonWrapper", "left": 208, "top": 288, "width": 80, "height": 24, "text": "\u0628\u0632\u0631\u06af"},
{"name": "alive", "type": "CompoundButtonWrapper$CheckBoxWrapper", "left": 218, "top": 317, "width": 76, "height": 38},
{"name": "alivew", "type": "LabelWrapper", "left": 144, "top": 317, "width": 48, "height": 38, "text": "\u0635\u0641\u062d\u0647 \u0631\u0648\u0634\u0646 \u0628\u0645\u0627\u0646\u062f"},
{"name": "lblsample", "type": "LabelWrapper", "left": 96, "top": 374, "width": 128, "height": 62, "text": "\u0646\u0645\u0648\u0646\u0647 \u0645\u062a\u0646"},
{"name": "copyright", "type": "LabelWrapper", "left": 128, "top": 469, "width": 64, "height": 11, "text": "\u00a9", "textSize": 8}
]
